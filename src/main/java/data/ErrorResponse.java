/*
 * Plain holder for the message and the numeric code of an API error body.
 */
package data;

/**
 * The content API's error body.
 */
public final class ErrorResponse {
    public String message;
    public int code;
}
