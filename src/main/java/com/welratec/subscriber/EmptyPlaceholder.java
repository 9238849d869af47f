/*
 * Declares a package-private class whose body is empty, with no members.
 */
package com.welratec.subscriber;

class EmptyPlaceholder {
}
