/*
 * Shared RuntimeException parent of the not-found exceptions, so callers need neither declare nor
 * catch them.
 */
package com.welvetia.ifasting.data.exception.base;

public class BaseException extends RuntimeException{
    public BaseException(){
        super();
    }

    public BaseException(String message) {
        super(message);
    }
}
