package capturetypes;

import java.util.ArrayList;

public final class CaptureTypes {
    /** The use case's stream kind, as a list. */
    public static ArrayList listFor(usecase.CaptureUseCase useCase) {
        ArrayList types = new ArrayList();
        types.add(useCase.settings.getStreamKind());
        return types;
    }
}
