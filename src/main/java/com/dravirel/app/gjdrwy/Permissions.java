package com.dravirel.app.gjdrwy;

/**
 * Permission names declared by the application.
 */
public final class Permissions {

    /**
     * Permission checks compare names as exact strings, so this value must equal the declared
     * permission name character for character.
     */
    public static final class JPush {
        /**
         * Permission to receive JPush message.
         */
        public static final String JPUSH_MESSAGE = "com.dravirel.app.gjdrwy.permission.JPUSH_MESSAGE";
    }
}
