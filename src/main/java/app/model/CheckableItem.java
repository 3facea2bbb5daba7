/*
 * Serializable item contract exposing a checked state and a required label.
 */
package app.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

public interface CheckableItem extends Serializable
{
	boolean isChecked();

	@NonNull
	String getLabel();
}
