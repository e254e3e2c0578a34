/*
 * Empty event posted on the EventBus after a new "sortList" value is saved.
 */
package com.cc.pdfwd.Event;

public class FileSort2Event {
}
