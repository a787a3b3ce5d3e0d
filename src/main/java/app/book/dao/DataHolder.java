/*
 * Gives three untyped slots different roles, depending on the constructor or the caller that
 * filled them. It hands out instances through g and b, creating one with a Factory when the inner
 * object yields none. It reads image orientation, type and pixels from a rewound ByteBuffer, and
 * copies bytes into an array at a shared offset. It also keeps parallel lists sorted, looks up
 * hidden AutoCompleteTextView methods, validates and builds DelayConfig and TokenResultImpl, and
 * stores tokens encrypted in SharedPreferences. Finally, it sends an HTTPS GET and inserts a
 * ChapterRecord inside a Room transaction. Each method casts the slots to the types its role
 * needs, so calling it on a holder filled for another role throws ClassCastException.
 */
package app.book.dao;

import android.content.ClipDescription;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import androidx.room.RoomDatabase;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.firebase.installations.remote.TokenResult.ResponseCode;
import com.linecorp.android.security.encryption.EncryptionException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.AccessibleObject;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import auth.FragmentTransactions;
import bytes.BufferInputStream;
import bytes.BufferUtil;
import cipher.TokenCipher;
import app.core.Helpers;
import app.book.entity.ChapterRecord;
import helper.FeedbackHelper;
import inputcontent.ContentInfoProvider;
import installations.TokenResultImpl;
import pool.Factory;
import pool.Poolable;
import pool.Resetter;
import scheduling.DelayConfig;
import source.ByteSource;
import source.ByteSourceHandler;
import token.AccessTokenRecord;
import token.CipherProvider;

/**
 * Holds three values whose meaning depends on the constructor that was used.
 */
public final class DataHolder implements ContentInfoProvider, com.bumptech.glide.load.resource.bitmap.ImageReader, androidx.core.util.c_2, ByteSourceHandler {
    /**
     * Slot types depend on the role. For example, primary is a Factory for g, a ByteBuffer for the
     * image methods, a Context for the token methods and a RoomDatabase for insertItem.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * The argument order differs from the three-argument constructor: the first argument goes to
     * tertiary, not primary.
     */
    public DataHolder(Object tertiary, Object primary, Object secondary, int flag) {
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DataHolder(Object primary, Object secondary, Object tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public DataHolder() {
    }

    /**
     * Kind 9 creates the three lists insertSorted needs, and kinds 8 and 15 leave every slot null.
     * Any other kind first calls ensureLegacyApi, so on API 29 or later it throws before any
     * reflection runs.
     */
    public DataHolder(int kind) throws NoSuchMethodException {
        if (kind == 8 || kind == 9 || kind == 15) {
            if (kind == 9) {
                this.primary = new ArrayList();
                this.secondary = new ArrayList();
                this.tertiary = new ArrayList();
                return;
            }
            return;
        }
        this.primary = null;
        this.secondary = null;
        this.tertiary = null;
        // Each of the three lookups below has its own try, so a missing method leaves only its own
        // slot null and the other two are still filled.
        ensureLegacyApi();
        // Hidden AutoCompleteTextView methods, looked up by reflection
        try {
            AccessibleObject beforeTextChanged = AutoCompleteTextView.class.getDeclaredMethod("doBeforeTextChanged");
            this.primary = beforeTextChanged;
            beforeTextChanged.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            AccessibleObject afterTextChanged = AutoCompleteTextView.class.getDeclaredMethod("doAfterTextChanged");
            this.secondary = afterTextChanged;
            afterTextChanged.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
        }
        try {
            // getMethod finds only public methods, inherited ones included, whereas
            // getDeclaredMethod above finds any method declared on AutoCompleteTextView itself.
            // Boolean.TYPE selects the primitive boolean parameter.
            AccessibleObject ensureImeVisible = AutoCompleteTextView.class.getMethod("ensureImeVisible", Boolean.TYPE);
            this.tertiary = ensureImeVisible;
            ensureImeVisible.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * Throws an Error rather than an Exception, so a catch of Exception around a caller does not
     * stop it.
     */
    public static void ensureLegacyApi() {
        if (Build.VERSION.SDK_INT >= 29) {
            throw new UnsupportedClassVersionError("This function can only be used for API Level < 29.");
        }
    }

    @Override
    public final boolean b(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getVerifier().isReleased = true;
        }
        ((Resetter) this.secondary).reset(obj);
        return ((androidx.core.util.c_2) this.tertiary).b(obj);
    }

    @Override
    public final Object g() {
        Object instance = ((androidx.core.util.c_2) this.tertiary).g();
        if (instance == null) {
            Object created = ((Factory) this.primary).create();
            if (Log.isLoggable("FactoryPools", 2)) {
                created.getClass().toString();
            }
            instance = created;
        }
        if (instance instanceof Poolable) {
            ((Poolable) instance).getVerifier().isReleased = false;
        }
        return instance;
    }

    /**
     * Inserts the value so that the lists stay ordered by key, then by tie breaker.
     */
    public final void insertSorted(double key, double tieBreaker, String value) {
        // primary holds the values, tertiary the keys and secondary the tie breakers, as parallel
        // lists of equal length. The scan stops at the first slot that must come after the new
        // entry.
        int index = 0;

        while (true) {
            if (index >= ((List) this.primary).size()) {
                break;
            }
            double currentKey = ((Double) ((List) this.tertiary).get(index)).doubleValue();
            double currentTieBreaker = ((Double) ((List) this.secondary).get(index)).doubleValue();
            // Equal pairs go after the existing ones. With keys [1.0, 2.0] and tie breakers [5,
            // 5], inserting (2.0, 3) lands at index 1, while (2.0, 5) lands at index 2.
            if (key < currentKey || (currentKey == key && tieBreaker < currentTieBreaker)) {
                break;
            }
            index++;
        }
        ((List) this.primary).add(index, value);
        ((List) this.tertiary).add(index, Double.valueOf(key));
        ((List) this.secondary).add(index, Double.valueOf(tieBreaker));
    }

    /**
     * Keys are appended as given, while values are URL-encoded as UTF-8, so {"q": "a b"} becomes
     * "q=a+b". A null value gives "q=" and the map's iteration order sets the parameter order. An
     * empty map returns baseUrl unchanged.
     */
    public static String appendQuery(String baseUrl, Map<String, String> queries) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queries.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> first = iterator.next();
            builder.append(first.getKey());
            builder.append("=");
            builder.append(first.getValue() != null ? URLEncoder.encode(first.getValue(), "UTF-8") : "");
        }
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            builder.append("&");
            builder.append(entry.getKey());
            builder.append("=");
            builder.append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        String query = builder.toString();
        if (query.isEmpty()) {
            return baseUrl;
        }
        // When baseUrl already has a query, an "&" is put in front of the new pairs unless baseUrl
        // already ends with one. Otherwise baseUrl, "?" and the query are passed to
        // FragmentTransactions.join.
        if (baseUrl.contains("?")) {
            if (!baseUrl.endsWith("&")) {
                query = "&".concat(query);
            }
            return Helpers.concat(baseUrl, query);
        }
        return FragmentTransactions.join(baseUrl, "?", query);
    }

    @Override
    public final void handle(ByteSource byteSource, int length) throws IOException {
        try {
            byteSource.read((byte[]) this.primary, ((int[]) this.secondary)[0], length);
            int[] offset = (int[]) this.secondary;
            offset[0] = offset[0] + length;
        } finally {
            byteSource.close();
        }
    }

    @Override
    public final Uri getContentUri() {
        return (Uri) this.primary;
    }

    /**
     * Tries each ImageHeaderParser in list order and returns the first result other than -1. The buffer
     * is rewound after every attempt, including one that throws, so the next parser and later
     * callers start at position 0. A null buffer gives -1.
     */
    @Override
    public final int getImageOrientation() throws IOException {
        List list = (List) this.secondary;
        ByteBuffer buffer = BufferUtil.rewind((ByteBuffer) this.primary);
        com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool bufferPool = (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool) this.tertiary;
        int result = -1;
        if (buffer == null) {
            return -1;
        }
        int size = list.size();
        for (int index = 0; index < size; index++) {
            com.bumptech.glide.load.ImageHeaderParser headerParser = (com.bumptech.glide.load.ImageHeaderParser) list.get(index);
            try {
                int orientation = headerParser.getOrientation(buffer, bufferPool);
                BufferUtil.rewind(buffer);
                if (orientation != -1) {
                    return orientation;
                }
            } catch (Throwable th) {
                BufferUtil.rewind(buffer);
                throw th;
            }
        }
        return result;
    }

    @Override
    public final void e() {
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) this.tertiary;
    }

    @Override
    public final Bitmap decodeBitmap(BitmapFactory.Options options) {
        // Rewinding first lets decoding start at byte 0 even after getImageOrientation or getImageType has read the buffer.
        ByteBuffer buffer = BufferUtil.rewind((ByteBuffer) this.primary);
        return BitmapFactory.decodeStream(new BufferInputStream(buffer), null, options);
    }

    @Override
    public final Object getInputContentInfo() {
        return null;
    }

    @Override
    public final void j() {
    }

    @Override
    public final void stopGrowingBuffers() {
    }

    @Override
    public final ImageType getImageType() throws IOException {
        List list = (List) this.secondary;
        return FeedbackHelper.getImageType(BufferUtil.rewind((ByteBuffer) this.primary), list);
    }

    @Override
    public final ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    /**
     * Keeps the application context instead of the given one. secondary becomes the
     * SharedPreferences file name that loadStoredToken opens, and tertiary becomes the shared
     * cipher from CipherProvider.
     */
    public DataHolder(Context context, String suffix) {
        Context applicationContext = context.getApplicationContext();
        TokenCipher tokenCipher = CipherProvider.cipher;
        this.primary = applicationContext;
        this.secondary = androidx.work.impl.f0_2.r("com.linecorp.linesdk.accesstoken.", suffix);
        this.tertiary = tokenCipher;
    }

    /**
     * Collects the name of every null slot before failing. With delta and maxAllowedDelay both
     * null, the message is "Missing required properties: delta maxAllowedDelay".
     */
    public final DelayConfig buildConfig() {
        String missing = "";
        if (((Long) this.primary) == null) {
            missing = " delta";
        }
        if (((Long) this.secondary) == null) {
            missing = missing.concat(" maxAllowedDelay");
        }
        if (((Set) this.tertiary) == null) {
            missing = Helpers.concat(missing, " flags");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new DelayConfig((Long) this.primary, (Long) this.secondary, (Set) this.tertiary);
    }

    /**
     * Only the expiration timestamp in secondary is required; primary and tertiary may be null
     * when the result is built.
     */
    public final TokenResultImpl buildTokenInfo() {
        String missing = "";
        if (((Long) this.secondary) == null) {
            missing = " tokenExpirationTimestamp";
        }
        if (missing.isEmpty()) {
            return new TokenResultImpl((String) this.primary, (Long) this.secondary, (ResponseCode) this.tertiary);
        }
        throw new IllegalStateException("Missing required properties:".concat(missing));
    }

    /**
     * Encrypts the decimal text of the value, which is the form loadStoredToken parses back with
     * Long.valueOf after decrypting.
     */
    public final String encryptLong(long value) {
        return ((TokenCipher) this.tertiary).encrypt((Context) this.primary, String.valueOf(value));
    }

    public final String encryptString(String value) {
        return ((TokenCipher) this.tertiary).encrypt((Context) this.primary, value);
    }

    /**
     * The URL is built with appendQuery from primary and secondary, and tertiary supplies the
     * request headers. The URL must be https, or the cast to HttpsURLConnection throws
     * ClassCastException.
     */
    public final com.android.billingclient.api.f_2 fetchResponse() throws IOException {
        HttpsURLConnection httpsURLConnection = null;
        InputStream inputStream = null;
        try {
            httpsURLConnection = (HttpsURLConnection) new URL(appendQuery((String) this.primary, (Map) this.secondary)).openConnection();
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.tertiary).entrySet()) {
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }
            httpsURLConnection.connect();
            int responseCode = httpsURLConnection.getResponseCode();
            // For status codes of 400 and up, HttpURLConnection.getInputStream throws, so such
            // responses surface as an IOException instead of a returned result.
            inputStream = httpsURLConnection.getInputStream();
            String body = null;
            if (inputStream != null) {
                Reader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // Reads the whole body as UTF-8 in chunks of up to 8192 chars until read returns
                // -1.
                char[] chunk = new char[8192];
                StringBuilder builder = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(chunk);
                    if (read == -1) {
                        break;
                    }
                    builder.append(chunk, 0, read);
                }
                body = builder.toString();
            }
            return new com.android.billingclient.api.f_2(responseCode, body, 3);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }
    }

    /**
     * Opens the preference file named by secondary and decrypts the access token, expiry and issue
     * time with the cipher in tertiary. A missing or unparseable number becomes -1.
     */
    public final AccessTokenRecord loadStoredToken() {
        String accessToken;
        long issuedClientTime;
        long expiresIn;
        SharedPreferences sharedPreferences = ((Context) this.primary).getSharedPreferences((String) this.secondary, 0);
        // An EncryptionException from any of these three decryptions clears the whole preference
        // file before it is rethrown, so the next call finds no token and returns null.
        try {
            String storedAccessToken = sharedPreferences.getString("accessToken", null);
            accessToken = storedAccessToken == null ? null : ((TokenCipher) this.tertiary).decrypt((Context) this.primary, storedAccessToken);
            String storedExpiresIn = sharedPreferences.getString("expiresIn", null);
            if (storedExpiresIn != null) {
                String decrypted = ((TokenCipher) this.tertiary).decrypt((Context) this.primary, storedExpiresIn);
                try {
                    expiresIn = Long.valueOf(decrypted).longValue();
                } catch (NumberFormatException ignored) {
                    expiresIn = -1;
                }
            } else {
                expiresIn = -1;
            }
            String storedIssuedClientTime = sharedPreferences.getString("issuedClientTime", null);
            if (storedIssuedClientTime != null) {
                String decrypted = ((TokenCipher) this.tertiary).decrypt((Context) this.primary, storedIssuedClientTime);
                try {
                    issuedClientTime = Long.valueOf(decrypted).longValue();
                } catch (NumberFormatException ignored) {
                    issuedClientTime = -1;
                }
            } else {
                issuedClientTime = -1;
            }
        } catch (EncryptionException e) {
            ((Context) this.primary).getSharedPreferences((String) this.secondary, 0).edit().clear().apply();
            throw e;
        }
        // Returns null unless all three values are usable. A stored value that parses to -1 counts
        // as missing too.
        if (TextUtils.isEmpty(accessToken)) {
            return null;
        }
        if (expiresIn == -1) {
            return null;
        }
        if (issuedClientTime == -1) {
            return null;
        }
        String refreshToken = null;
        // The refresh token is decrypted outside the try, so an EncryptionException here
        // propagates without clearing the file. A missing refresh token becomes an empty string.
        String storedRefreshToken = sharedPreferences.getString("refreshToken", null);
        if (storedRefreshToken != null) {
            refreshToken = ((TokenCipher) this.tertiary).decrypt((Context) this.primary, storedRefreshToken);
        }
        if (refreshToken == null) {
            refreshToken = "";
        }
        return new AccessTokenRecord(accessToken, expiresIn, issuedClientTime, refreshToken);
    }

    /**
     * The insert through the adapter in secondary commits only if it returns normally. If it
     * throws, endTransaction runs without setTransactionSuccessful and the transaction is rolled
     * back.
     */
    public final void insertItem(final ChapterRecord chapterRecord) {
        ((RoomDatabase) this.primary).assertNotSuspendingTransaction();
        ((RoomDatabase) this.primary).beginTransaction();
        try {
            ((androidx.room.EntityInsertionAdapter<Object>) this.secondary).insert(chapterRecord);
            ((RoomDatabase) this.primary).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.primary).endTransaction();
        }
    }
}
