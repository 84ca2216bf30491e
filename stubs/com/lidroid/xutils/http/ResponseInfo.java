// Stand-in for xUtils 2's ResponseInfo: what onSuccess gets (the body text, or the saved File).
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    public final T result;
    public final int statusCode;

    public ResponseInfo(int statusCode, T result) {
        this.statusCode = statusCode;
        this.result = result;
    }
}
