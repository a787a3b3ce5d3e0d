/*
 * Single-method contract that turns a token request into an API result.
 */
package line.auth;

import api.ApiResult;

import token.TokenData;

public interface AuthOperation {
    ApiResult execute(TokenData request);
}
