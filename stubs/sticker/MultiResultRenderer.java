// Stand-in for the in-house renderer that runs several sticker renderers in turn (served by no
// registry here).
package sticker;

import android.graphics.Canvas;
import com.google.mediapipe.solutioncore.ResultGlRenderer;
import com.google.mediapipe.solutions.facemesh.FaceMeshResult;
import java.util.List;

public class MultiResultRenderer implements ResultGlRenderer<FaceMeshResult> {
  private final List<? extends ResultGlRenderer<FaceMeshResult>> renderers;

  public MultiResultRenderer(List<? extends ResultGlRenderer<FaceMeshResult>> renderers) {
    this.renderers = renderers;
  }

  @Override
  public void renderResult(FaceMeshResult result, Canvas canvas) {
    for (ResultGlRenderer<FaceMeshResult> r : renderers) r.renderResult(result, canvas);
  }
}
