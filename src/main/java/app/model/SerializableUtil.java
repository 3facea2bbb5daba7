package app.model;

import java.io.Serializable;

public final class SerializableUtil
{
	static
	{
		// Reading the default converter forces the converter interface to initialise
		SerializableConverter converter = SerializableConverter.defaultConverter;
	}

	/**
	 * Returns the argument unchanged; a null argument is passed straight through.
	 */
	public static Serializable checkSerializable(Serializable serializable)
	{
		identity(serializable);
		return serializable;
	}

	public static Serializable identity(Serializable serializable)
	{
		return serializable;
	}
}
