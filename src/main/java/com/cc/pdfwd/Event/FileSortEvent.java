/*
 * Empty event posted on the EventBus after a new "sort" value is saved.
 */
package com.cc.pdfwd.Event;

public class FileSortEvent {
}
