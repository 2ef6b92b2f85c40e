/*
 * Stand-in for OkGo's Response (see com.lzy.okgo.OkGo): holds the answer's body, null when the
 * request failed before an answer came.
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
