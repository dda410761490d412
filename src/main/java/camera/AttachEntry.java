/*
 * Groups the session, use-case settings, stream spec and capture types of one entry. It also keeps
 * two mutable flags, attached and active, which start false and are set by callers.
 */
package camera;

import java.util.List;

public final class AttachEntry {
    public final SessionSettings session;
    public final UseCaseSettings settings;
    public final StreamSpec streamSpec;
    public final List captureTypes;
    public boolean attached;
    public boolean active;

    public AttachEntry(SessionSettings session, UseCaseSettings settings, StreamSpec streamSpec, List captureTypes) {
        this.session = session;
        this.settings = settings;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }
}
