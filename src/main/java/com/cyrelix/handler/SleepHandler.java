/*
 * Declares an empty class with no fields, methods or event subscriptions.
 */
package com.cyrelix.handler;

public class SleepHandler {
}
