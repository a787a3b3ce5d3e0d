/*
 * Holds one integer constant named for an unknown Play services issue.
 */
package app.gms.util;

public abstract class PlayServicesErrors {
    public static final int common_google_play_services_unknown_issue = 2131886309;
}
