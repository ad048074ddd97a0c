package com.quavefen;

/** Permission names used by this project. */
public final class Manifest {
    /**
     * Nested class holding the full permission names as constants, so references read as
     * Manifest.permission.X.
     */
    public final static class permission {
        /**
         * The value is com.quavefen.permission.C2D_MESSAGE.
         */
        public static final String C2D_MESSAGE = "com.quavefen.permission.C2D_MESSAGE";
        /**
         * Permission
         * 自定义用来收发消息的相关权限
         */
        public static final String MESSAGE = "com.quavefen.push.permission.MESSAGE";
        /**
         * 个推SDK的权限
         */
        public static final String quavefen = "getui.permission.GetuiService.com.quavefen";
        /**
         * Each value is the full permission name string; renaming a constant keeps the name, but
         * changing its value changes which permission is named.
         */
        public static final String PUSH_PROVIDER = "com.quavefen.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.quavefen.permission.PUSH_WRITE_PROVIDER";
        public static final String PROCESS_PUSH_MSG = "com.quavefen.permission.PROCESS_PUSH_MSG";

        /**
         * The permission name for writing to APN settings.
         * <p/>
         * The value is android.permission.WRITE_APN_SETTINGS.
         */
        public static final String WRITE_APN_SETTINGS = "android.permission.WRITE_APN_SETTINGS";

        /**
         * The permission name for reading system logs.
         * <p/>
         * The value is android.permission.READ_LOGS.
         */
        public static final String READ_LOGS = "android.permission.READ_LOGS";

        public static final String MIPUSH_RECEIVE = "com.quavefen.permission.MIPUSH_RECEIVE";

    }

}
