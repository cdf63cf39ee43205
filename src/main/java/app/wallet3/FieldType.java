package app.wallet3;

/** How a form field is edited. */
public enum FieldType {
    Text,
    Decimal,
    Multiline,
    Select,
    Toggle,
    Otp
}
