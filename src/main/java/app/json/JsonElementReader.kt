package app.json

class JsonElementReader(private val parser: JsonParser) {
    
    private lateinit var json: DeepRecursiveScope<Unit, JsonElement>
    
    suspend fun invoke(json: DeepRecursiveScope<Unit, JsonElement>, unit: Unit): JsonElement {
        // Stored on every call so readElement can pass the current scope to readObject.
        this.json = json
        return this.readElement()
    }
    
    // Picks how to read the next element from the token the reader peeks at
    private suspend fun readElement(): JsonElement = with(parser.reader) {
        when (peekNextToken()) {
            1 -> parser.readValue(true)
            0 -> parser.readValue(false)
            // Only object reads receive the stored recursion scope. Both value branches share
            // readValue and differ only in the flag.
            6 -> parser.readObject(json)
            8 -> parser.readArray()
            else -> fail(message = "Can't begin reading element, unexpected token")
        }
    }
}
