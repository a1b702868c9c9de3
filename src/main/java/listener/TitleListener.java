/*
 * An action listener whose handler ignores every event it receives.
 */
package listener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TitleListener implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
	}

}
