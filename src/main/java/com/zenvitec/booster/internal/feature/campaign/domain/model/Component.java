/*
 * Lists six kinds of campaign part, the last being UNKNOWN.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.model;

public enum Component {
	INFORMATION,
	STAMP,
	MAIN_IMAGE,
	SUB_IMAGE,
	NOTICE,
	UNKNOWN,
}
