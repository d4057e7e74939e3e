/*
 * Serializable base for the entity classes, with a fixed serial version id.
 */
package com.quariren.business.entities;

import java.io.Serializable;

/**
 * 实体基类
 */
public class BaseObject implements Serializable {

	private static final long serialVersionUID = 1L;
}
