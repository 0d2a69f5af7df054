/*
 * Class with no state; its constructor takes no arguments and does nothing.
 */
package pl.brarelor.angler;

public class UpdateSyncLoc {

    public UpdateSyncLoc() {

    }

}
