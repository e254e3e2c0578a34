/*
 * Empty class with no fields or methods, usable only as a marker type.
 */
package com.cc.pdfwd.Event;

public class FileUpdateEvent {
}
