package com.lorrovex.channels.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name prefixed with the application package, declared for push messages.
         */
        public static final String C2D_MESSAGE="com.lorrovex.channels.mobile.permission.C2D_MESSAGE";
    }
}
