/*
 * Immutable map key made of a comment store, an api object and a tag, with its hash computed once
 * at construction. SignInCallbacks uses such a key to find a ClientConnection in a manager's
 * connections map.
 */
package app.client;

import java.util.Arrays;

public final class CompositeKey {

  public final com.elritix.data.comment.CommentStore comment;
  public final com.google.android.gms.common.api.b_2 api;
  public final String tag;

  public final int hash;

  public CompositeKey(com.elritix.data.comment.CommentStore comment, com.google.android.gms.common.api.b_2 api, String tag) {
    this.comment = comment;

    this.api = api;
    this.tag = tag;
    // The hash is computed once, so it stays consistent with equals only while the referenced
    // objects keep their own hashes.
    this.hash = Arrays.hashCode(new Object[] {comment, api, tag});
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    // Only another CompositeKey can be equal, and its fields are compared in order: comment, api,
    // tag.
    if (!(obj instanceof CompositeKey)) {
      return false;
    }
    CompositeKey compositeKey = (CompositeKey) obj;

    return com.facebook.appevents.cloudbridge.d_2.g(this.comment, compositeKey.comment)
            && com.facebook.appevents.cloudbridge.d_2.g(this.api, compositeKey.api)
            && com.facebook.appevents.cloudbridge.d_2.g(this.tag, compositeKey.tag);

  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
