/*
 * Listener with three hooks: success receives produced string content, error a message, and
 * complete a no-argument signal.
 */
package com.welvetia.ifasting.data.export;

public interface Callback {
    void success(String content);
    void error(String message);
    void complete();
}
