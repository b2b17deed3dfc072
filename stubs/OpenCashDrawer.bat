@REM Stand-in for the cash drawer device: the file ClassAboutSQL2.openDrawer1() hands to cmd.exe,
@REM looked for in the working directory (the project folder). With stubs/ first on the PATH,
@REM stubs/cmd.exe records the opening in cashdrawer.log instead of opening a drawer.
@echo cash drawer opened
