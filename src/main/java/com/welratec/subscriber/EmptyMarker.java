/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.welratec.subscriber;

class EmptyMarker {
}
