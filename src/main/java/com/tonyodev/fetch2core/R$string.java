/*
 * Declares an empty final class with no fields, constructors or methods of its own.
 */
package com.tonyodev.fetch2core;

public final class R$string {
}
