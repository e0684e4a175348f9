/*
 * Holds one fixed base address string as a public constant.
 */
package endpoints;

public abstract class Endpoints {
    public static final String ENDPOINT = "http://aircraft-data.example/public_html/army/helicopters/new/";
}
