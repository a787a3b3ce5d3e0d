// Stand-in for LINE SDK's internal builder of LineAuthenticationParams: the scopes a login asks for.
package com.linecorp.linesdk.auth;

import java.util.ArrayList;
import java.util.List;

public final class a {
    public List<?> a = new ArrayList<>();
}
