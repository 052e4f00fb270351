/*
 * Serializable event type with no fields, so it carries no data and only its type is meaningful.
 */
package com.alpha.gather.entity.event;

import java.io.Serializable;

public class LocalRefreshEvent implements Serializable {
}
