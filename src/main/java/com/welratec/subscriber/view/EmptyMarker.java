/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.welratec.subscriber.view;

class EmptyMarker {

}
