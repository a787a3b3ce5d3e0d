/*
 * Switch table that maps LINE SDK response codes to case numbers 1 to 6, SUCCESS through
 * INTERNAL_ERROR, in the order listed. Any code not listed keeps 0, so a switch on this table
 * sends it to its default branch.
 */
package group.deny.snsauth.otherlogins;

import com.linecorp.linesdk.LineApiResponseCode;

public abstract class LineErrorMapping {
    public static final int[] $SwitchMap$com$linecorp$linesdk$LineApiResponseCode;

    static {
        // The array length comes from values(), so every ordinal of the enum indexes within
        // bounds.
        int[] ordinals = new int[LineApiResponseCode.values().length];
        ordinals[LineApiResponseCode.SUCCESS.ordinal()] = 1;
        ordinals[LineApiResponseCode.CANCEL.ordinal()] = 2;
        ordinals[LineApiResponseCode.AUTHENTICATION_AGENT_ERROR.ordinal()] = 3;
        ordinals[LineApiResponseCode.NETWORK_ERROR.ordinal()] = 4;
        ordinals[LineApiResponseCode.SERVER_ERROR.ordinal()] = 5;
        ordinals[LineApiResponseCode.INTERNAL_ERROR.ordinal()] = 6;
        $SwitchMap$com$linecorp$linesdk$LineApiResponseCode = ordinals;
    }
}
