// Stand-in for the serialization plugin's instance of Ktor's @Resource annotation under another name: the path it names.
package auth2;

import java.lang.annotation.Annotation;

import io.ktor.resources.Resource;

@SuppressWarnings("ClassExplicitlyAnnotation")
public final class ResourcePathAnnotation implements Resource {
    private final String path;

    public ResourcePathAnnotation(String path, int index) {
        this.path = path;
    }

    @Override
    public String path() {
        return path;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Resource.class;
    }
}
