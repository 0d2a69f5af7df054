/*
 * Empty class with no fields, constructors or methods.
 */
package pl.brarelor.angler;

public class UpdateWidget {
}
