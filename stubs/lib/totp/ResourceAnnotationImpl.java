// Stand-in for the serialization plugin's instance of Ktor's @Resource annotation under another name, made without a path.
package totp;

import java.lang.annotation.Annotation;

import io.ktor.resources.Resource;

@SuppressWarnings("ClassExplicitlyAnnotation")
public final class ResourceAnnotationImpl implements Resource {
    public ResourceAnnotationImpl(int index) {
    }

    @Override
    public String path() {
        return "";
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Resource.class;
    }
}
