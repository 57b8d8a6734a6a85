package fme;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

/* Test helper: starts the program once per JVM, clears the form, answers dialogs. */
class Arranque
{
	static void iniciar() throws Exception
	{
		if (fmeMain.frame == null) fmeMain.iniciar();
		novo();
	}

	// Novo, without the question: every page cleared and the first page shown.
	static void novo()
	{
		fmeMain.frame.limpar();
		fmeMain.frame.select_page(0);
	}

	static Object pagina(String tag)
	{
		return fmeFrame.Paginas.getPage(tag);
	}

	// Clicks, in the next dialog that opens, the button whose text is texto.
	static Thread responder(String texto)
	{
		return esperar(d -> {
			AbstractButton b = botao(d, texto);
			if (b == null) return false;
			SwingUtilities.invokeLater(b::doClick);
			return true;
		});
	}

	// Chooses these files in the next file chooser that opens.
	static Thread escolher(File... f)
	{
		return esperar(d -> {
			JFileChooser fc = chooser(d);
			if (fc == null) return false;
			SwingUtilities.invokeLater(() -> {
				if (f.length == 1) fc.setSelectedFile(f[0]);
				else fc.setSelectedFiles(f);
				fc.approveSelection();
			});
			return true;
		});
	}

	interface Accao { boolean em(Container d); }

	private static Thread esperar(Accao a)
	{
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing() && a.em(((JDialog) w).getContentPane())) return;
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
		return t;
	}

	private static AbstractButton botao(Container c, String texto)
	{
		for (Component x : c.getComponents())
		{
			if (x instanceof AbstractButton && ((AbstractButton) x).getText() != null && texto.equals(((AbstractButton) x).getText().trim())) return (AbstractButton) x;
			if (x instanceof Container)
			{
				AbstractButton b = botao((Container) x, texto);
				if (b != null) return b;
			}
		}
		return null;
	}

	private static JFileChooser chooser(Container c)
	{
		for (Component x : c.getComponents())
		{
			if (x instanceof JFileChooser) return (JFileChooser) x;
			if (x instanceof Container)
			{
				JFileChooser f = chooser((Container) x);
				if (f != null) return f;
			}
		}
		return null;
	}
}
