package group.deny.snsauth;

public abstract class AuthTypeOrdinals {
    public static final int[] $SwitchMap$group$deny$snsauth$AuthType;

    static {
        // Sized to every AuthType constant. The four listed map to switch labels 1–4; any other
        // constant stays 0 and matches no case.
        int[] ordinals = new int[AuthType.values().length];
        ordinals[AuthType.AUTH_TYPE_GOOGLE.ordinal()] = 1;
        ordinals[AuthType.AUTH_TYPE_LINE.ordinal()] = 2;
        ordinals[AuthType.AUTH_TYPE_FACEBOOK.ordinal()] = 3;
        ordinals[AuthType.AUTH_TYPE_TWITTER.ordinal()] = 4;
        $SwitchMap$group$deny$snsauth$AuthType = ordinals;
    }
}
