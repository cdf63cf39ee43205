package device

typealias DeviceInfoProvider = encryption.TinkDataEncryptor
