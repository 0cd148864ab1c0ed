/*
 * A fieldless class whose only meaning is its type.
 */
package com.welvetia.ifasting.event;

public class HeightEvent { }
