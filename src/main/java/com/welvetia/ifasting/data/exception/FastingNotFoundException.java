/*
 * Unchecked error type extending BaseException, created either with no message or with one passed
 * up.
 */
package com.welvetia.ifasting.data.exception;

import com.welvetia.ifasting.data.exception.base.BaseException;

public class FastingNotFoundException extends BaseException{
    public FastingNotFoundException(){
        super();
    }

    public FastingNotFoundException(String message){
        super(message);
    }
}
