/* Stand-in for an internal result type of the Google Mobile Ads SDK (play-services-ads, not served by any registry), which
 * the build tool moved into package adclient. */
package adclient;

public class ClientResult {
}
