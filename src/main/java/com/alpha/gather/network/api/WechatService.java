/*
 * Declares an empty interface with no endpoints.
 */
package com.alpha.gather.network.api;

public interface WechatService {
}
