/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package pl.brarelor.angler;

public class GetLocationWeather {
}
