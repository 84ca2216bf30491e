// Stand-in for xUtils 2's RequestParams: name/value pairs, sent as the query (GET) or a form body (POST).
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public List<NameValuePair> getBodyParams() {
        return bodyParams;
    }
}
