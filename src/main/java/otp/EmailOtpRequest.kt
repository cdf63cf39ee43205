/*
 * A plain value holder carrying only the email address of an OTP request.
 */
package otp

class EmailOtpRequest(val email: String)
