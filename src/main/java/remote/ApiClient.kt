package remote

// Another name the code gives the app's service client.
typealias ApiClient = api.ApiClient
