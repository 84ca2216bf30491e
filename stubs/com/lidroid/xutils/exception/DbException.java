// Stand-in for xUtils 2's DbException: the checked exception its download manager declares.
package com.lidroid.xutils.exception;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
