/*
 * Generic converter type between two Serializable types that declares no conversion method, only
 * one shared defaultConverter constant.
 */
package app.model;

import java.io.Serializable;

public interface SerializableConverter<TypeFrom extends Serializable, TypeTo extends Serializable>
{
	SerializableConverter defaultConverter = androidx.constraintlayout.core.state.c_2.i_3;
}
