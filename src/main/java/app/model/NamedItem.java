/*
 * Serializable item contract exposing only an optional name.
 */
package app.model;

import androidx.annotation.Nullable;

import java.io.Serializable;

public interface NamedItem extends Serializable
{
	@Nullable
	String getName();
}
